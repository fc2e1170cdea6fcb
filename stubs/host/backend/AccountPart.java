package backend;

import okhttp3.mockwebserver.MockResponse;

/** The token and account calls (ResoAuthService, ResoUserService, personal_data, token, tokendelete), ResoPublicService, the pages under /docs/ and /payment/, and DaData's suggestions. */
class AccountPart implements Backend.Part {
    private final Backend backend;

    AccountPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(Call call) {
        return null;
    }
}
