/*
 * Runs the car-damages step: it keeps a fixed, ordered list of car details, works out which of
 * them have no damage photo yet, and sends the chosen damaged parts for one participant to the
 * SDK. DamageDetail wraps each SDK detail so that it prints as its description, and damageDetails
 * is the shared list that getUnusedDetails walks. setAccidentDamagedParts hands a RunnableSDK to
 * the inherited executeSDK. Only the success callback tells the view which participant was saved.
 * On the first view attach the view is asked to show its info.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.DamageParams;
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.references.AirbagFrontDriver;
import com.rsa.accident.osago.sdk.publicclasses.references.AirbagFrontPassenger;
import com.rsa.accident.osago.sdk.publicclasses.references.AirbagSideLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.AirbagSideRight;
import com.rsa.accident.osago.sdk.publicclasses.references.BumperFront;
import com.rsa.accident.osago.sdk.publicclasses.references.BumperRear;
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorFrontLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorFrontRight;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorGlassFrontLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorGlassFrontRight;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorGlassRearLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorGlassRearRight;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorRear;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorRearLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorRearRight;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorstepLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.DoorstepRight;
import com.rsa.accident.osago.sdk.publicclasses.references.GlassRear;
import com.rsa.accident.osago.sdk.publicclasses.references.HeadlightLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.HeadlightRight;
import com.rsa.accident.osago.sdk.publicclasses.references.Hood;
import com.rsa.accident.osago.sdk.publicclasses.references.LampRearLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.LampRearRight;
import com.rsa.accident.osago.sdk.publicclasses.references.RadiatorGrille;
import com.rsa.accident.osago.sdk.publicclasses.references.RearviewMirrorLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.RearviewMirrorRight;
import com.rsa.accident.osago.sdk.publicclasses.references.Roof;
import com.rsa.accident.osago.sdk.publicclasses.references.SideGlassRearLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.SideGlassRearRight;
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail;
import com.rsa.accident.osago.sdk.publicclasses.references.TrunkLid;
import com.rsa.accident.osago.sdk.publicclasses.references.WheelFrontLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.WheelFrontRight;
import com.rsa.accident.osago.sdk.publicclasses.references.WheelRearLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.WheelRearRight;
import com.rsa.accident.osago.sdk.publicclasses.references.WindshieldGlass;
import com.rsa.accident.osago.sdk.publicclasses.references.WingFrontLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.WingFrontRight;
import com.rsa.accident.osago.sdk.publicclasses.references.WingRearLeft;
import com.rsa.accident.osago.sdk.publicclasses.references.WingRearRight;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import moxy.InjectViewState;
import ru.alsano.app.presentation.view.europrotocol.OCarDamagesView;
import ru.alsano.app.util.europrotocol.SDKExecuter;

@InjectViewState
public class OCarDamagesPresenter extends EuroprotocolBasePresenter<OCarDamagesView> {

    /**
     * Wraps one SDK SpecificDetail so that a list of details turns into text as the details'
     * descriptions and not as object identities.
     */
    public static class DamageDetail {
        public SpecificDetail detail;

        public DamageDetail(SpecificDetail detail) {
            this.detail = detail;
        }

        @Override
        public String toString() {
            // detail must be non-null here, because a null detail makes this call throw
            // NullPointerException.
            return detail.getDescription();
        }
    }

    /**
     * Holds 39 entries, ordered from the front of the car to the rear with the four airbags last.
     * getUnusedDetails returns details in this same order. The field is public and static, so one
     * array and the same DamageDetail objects are shared by every presenter instance. Any caller
     * that reassigns or edits it changes the list for all of them.
     */
    public static DamageDetail[] damageDetails = new DamageDetail[] {
            new DamageDetail(new BumperFront()),
            new DamageDetail(new HeadlightLeft()),
            new DamageDetail(new HeadlightRight()),
            new DamageDetail(new RadiatorGrille()),
            new DamageDetail(new Hood()),
            new DamageDetail(new WingFrontLeft()),
            new DamageDetail(new WingFrontRight()),
            new DamageDetail(new WheelFrontLeft()),
            new DamageDetail(new WheelFrontRight()),
            new DamageDetail(new WheelRearLeft()),
            new DamageDetail(new WheelRearRight()),
            new DamageDetail(new WindshieldGlass()),
            new DamageDetail(new DoorGlassFrontLeft()),
            new DamageDetail(new DoorGlassFrontRight()),
            new DamageDetail(new DoorFrontLeft()),
            new DamageDetail(new DoorFrontRight()),
            new DamageDetail(new RearviewMirrorLeft()),
            new DamageDetail(new RearviewMirrorRight()),
            new DamageDetail(new Roof()),
            new DamageDetail(new DoorstepLeft()),
            new DamageDetail(new DoorstepRight()),
            new DamageDetail(new DoorRearLeft()),
            new DamageDetail(new DoorRearRight()),
            new DamageDetail(new DoorGlassRearLeft()),
            new DamageDetail(new DoorGlassRearRight()),
            new DamageDetail(new SideGlassRearLeft()),
            new DamageDetail(new SideGlassRearRight()),
            new DamageDetail(new GlassRear()),
            new DamageDetail(new WingRearLeft()),
            new DamageDetail(new WingRearRight()),
            new DamageDetail(new TrunkLid()),
            new DamageDetail(new DoorRear()),
            new DamageDetail(new LampRearLeft()),
            new DamageDetail(new LampRearRight()),
            new DamageDetail(new BumperRear()),
            new DamageDetail(new AirbagFrontDriver()),
            new DamageDetail(new AirbagFrontPassenger()),
            new DamageDetail(new AirbagSideLeft()),
            new DamageDetail(new AirbagSideRight()),
    };

    public OCarDamagesPresenter() {
        super();
    }

    @Override
    protected void onFirstViewAttach() {
        // Moxy calls this once, when the first view attaches. The base presenter's handling runs
        // before showInfo is sent.
        super.onFirstViewAttach();
        getViewState().showInfo();
    }

    /**
     * type and detailTypes are final because the anonymous RunnableSDK captures them. The SDK call
     * happens only when executeSDK invokes run(), not at the time of this call.
     */
    public void setAccidentDamagedParts(final ParticipantType type, final List<DetailType> detailTypes) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                // authInfo is not declared in this class, so the value inherited from the base
                // presenter is what the SDK receives.
                return RSASDK.INSTANCE.setAccidentDamagedParts(type, detailTypes, authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK resultSDK) {
                // The inherited success handling runs first, and then the view gets the same
                // participant type so it knows whose parts were stored.
                super.onSuccess(resultSDK);
                getViewState().onSaveAccidentDamagedParts(type);
            }
        });
    }

    // Returns the details that have no damage photo in the given list yet
    public List<DamageDetail> getUnusedDetails(List<PhotoParams> photos) {
        // Trace: if photos holds a DamageParams for Hood plus one plain PhotoParams, the result
        // has 38 entries and leaves out only Hood. If photos is empty, all 39 come back. A null
        // list throws as soon as a detail is checked.
        List<DamageDetail> notUsed = new ArrayList<>();
        for (DamageDetail detail : damageDetails) {
            boolean exists = false;
            for (PhotoParams photo : photos) {
                // Photos that are not DamageParams carry no detail, so they never mark a detail as
                // used.
                if (photo instanceof DamageParams) {
                    // The match depends on SpecificDetail.equals. The catalogue instance and the
                    // instance stored in the photo are compared by that method, not by reference.
                    // The first match ends the inner scan.
                    if (detail.detail.equals(((DamageParams) photo).getDetail())) {
                        exists = true;
                        break;
                    }
                }
            }
            if (!exists) {
                // The list gets the shared DamageDetail objects from the array, not copies.
                notUsed.add(detail);
            }
        }
        return notUsed;
    }
}
