/*
 * Gathers four fixed values describing the TaldaVel method call and exposes them through getters
 * and toString. Three are looked up once from string resources and one is a constant.
 */
package ru.alsano.app.data.dto;

import ru.alsano.app.R;
import ru.alsano.app.core.App;

/**
 * TaldaVel method parameters read from string resources. Because the constructor calls
 * App.getInstance, the application must be initialized before one is created.
 */
public class TaldaVelInfo {
    private final String methodName;
    private final boolean app2app;
    private final String appOsType;
    private final String appDeepLink;

    public TaldaVelInfo() {
        this.methodName = App.getInstance().getString(R.string.method_name_taldavel);
        // Always true; no constructor argument or setter changes it.
        this.app2app = true;
        this.appOsType = App.getInstance().getString(R.string.app_os_type_android);
        this.appDeepLink = App.getInstance().getString(R.string.app_deeplink_taldavel);
    }

    @Override
    public String toString() {
        // Includes every field, the deep link among them, so logging this prints the resource
        // values in full.
        return "TaldaVelInfo{" +
                "methodName='" + methodName + '\'' +
                ", app2app=" + app2app +
                ", appOsType='" + appOsType + '\'' +
                ", appDeeplink='" + appDeepLink + '\'' +
                '}';
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean isApp2app() {
        return app2app;
    }

    public String getAppOsType() {
        return appOsType;
    }

    public String getAppDeepLink() {
        return appDeepLink;
    }
}
