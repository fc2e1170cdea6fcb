package com.rsa.accident.osago.sdk;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int rsasdk_forceLegacyCamera = 0x7f0304e8;
        public static final int rsasdk_scaleType = 0x7f0304e9;
        public static final int zxing_framing_rect_height = 0x7f03064c;
        public static final int zxing_framing_rect_width = 0x7f03064d;
        public static final int zxing_preview_scaling_strategy = 0x7f03064e;
        public static final int zxing_use_texture_view = 0x7f03064f;

        private attr() {
        }
    }

    public static final class id {
        public static final int centerCrop = 0x7f0a0175;
        public static final int centerInside = 0x7f0a0176;
        public static final int fitCenter = 0x7f0a02cc;
        public static final int fitXY = 0x7f0a02d0;
        public static final int zxing_camera_closed = 0x7f0a06d3;
        public static final int zxing_camera_error = 0x7f0a06d4;
        public static final int zxing_decode = 0x7f0a06d5;
        public static final int zxing_decode_failed = 0x7f0a06d6;
        public static final int zxing_decode_succeeded = 0x7f0a06d7;
        public static final int zxing_possible_result_points = 0x7f0a06d8;
        public static final int zxing_preview_failed = 0x7f0a06d9;
        public static final int zxing_prewiew_size_ready = 0x7f0a06da;

        private id() {
        }
    }

    public static final class styleable {
        public static final int CameraView_rsasdk_forceLegacyCamera = 0x00000000;
        public static final int CameraView_rsasdk_scaleType = 0x00000001;
        public static final int[] CameraView;
        public static final int zxing_camera_preview_zxing_framing_rect_height = 0x00000000;
        public static final int zxing_camera_preview_zxing_framing_rect_width = 0x00000001;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 0x00000002;
        public static final int zxing_camera_preview_zxing_use_texture_view = 0x00000003;
        public static final int[] zxing_camera_preview;

        static {
            CameraView = new int[]{0x7f0304e8, 0x7f0304e9};
            zxing_camera_preview = new int[]{0x7f03064c, 0x7f03064d, 0x7f03064e, 0x7f03064f};
        }

        private styleable() {
        }
    }
}
