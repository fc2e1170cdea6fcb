package backend;

import okhttp3.mockwebserver.MockResponse;

/** The medical calls (dms…, ms…, pnd/…, ac/…, gletter/…, dmsbonus, medchat). */
class MedicalPart implements Backend.Part {
    private final Backend backend;

    MedicalPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(Call call) {
        return null;
    }
}
