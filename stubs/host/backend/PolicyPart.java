package backend;

import okhttp3.mockwebserver.MockResponse;

/** Policies, payments, claims and cars (policy…, accruals…, pay…, dmsfranchise, claim…, saveimage, image, stoa…, dam…, evac…, cars, pto…, markauto, modelauto, categoryauto, calckbm, checkbso, agent, notify…, report, europrotocol/logstep) and ResoDtpService. */
class PolicyPart implements Backend.Part {
    private final Backend backend;

    PolicyPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(Call call) {
        return null;
    }
}
