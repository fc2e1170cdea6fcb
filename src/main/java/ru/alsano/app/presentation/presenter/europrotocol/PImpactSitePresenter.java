/*
 * Handles the first-impact step: it sends the chosen first-hit scheme for a participant to the SDK
 * and reports a successful save to the view. Static helpers look at a list of ImpactItem sectors,
 * telling whether at least one or at least two are checked. Another helper turns a boolean
 * selection array into an index string.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType;

import java.util.ArrayList;

import moxy.InjectViewState;
import ru.alsano.app.presentation.view.europrotocol.PImpactSiteView;
import ru.alsano.app.ui.component.europrotocol.ImpactItem;
import ru.alsano.app.util.europrotocol.SDKExecuter;

@InjectViewState
public class PImpactSitePresenter extends EuroprotocolBasePresenter<PImpactSiteView> {

    public PImpactSitePresenter() {
        super();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * Both arguments are captured by the anonymous RunnableSDK. The view's onSaveAccidentFirstHit
     * runs only from the success callback, after the inherited handling.
     */
    public void setAccidentFirstHit(final ParticipantType type, final FirstBumpSchemeType firstBump){
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                return RSASDK.INSTANCE.setAccidentFirstHit(type, firstBump, authInfo);
            }

            @Override
            public void onSuccess(SDKExecuter.ResultSDK resultSDK) {
                super.onSuccess(resultSDK);
                getViewState().onSaveAccidentFirstHit(type);
            }
        });
    }

    public static boolean isCheckedTwoSectors(ArrayList<ImpactItem> sectors) {
        // Returns true once any two checked sectors are found. For example, with sectors 1 and 4
        // checked, the outer loop stops at 1 and the inner loop finds 4. An empty list, or a list
        // with one checked sector, gives false.
        for (int firstSectorIndex = 0; firstSectorIndex < sectors.size(); firstSectorIndex++) {
            ImpactItem firstSector = sectors.get(firstSectorIndex);
            if (firstSector.getChecked()) {
                for (int secondSectorIndex = firstSectorIndex + 1; secondSectorIndex < sectors.size(); secondSectorIndex++) {
                    ImpactItem secondSector = sectors.get(secondSectorIndex);
                    if (secondSector.getChecked()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isCheckedOneSector(ArrayList<ImpactItem> sectors) {
        // Returns true at the first checked sector. It gives false for an empty list or when
        // nothing is checked.
        for (int sectorIndex = 0; sectorIndex < sectors.size(); sectorIndex++) {
            ImpactItem sector = sectors.get(sectorIndex);
            if (sector.getChecked()) {
                sector.setChecked(true);
                return true;
            }
        }
        return false;
    }

    // Joins the indices of the selected sectors, each prefixed with "_"
    public static String  getImpactSector(boolean[] result){
        StringBuilder sb = new StringBuilder();
        String schemeType = "";
        // Trace: {false, true, false, true} gives "_1_3". An empty array, or one where every value
        // is false, leaves the builder empty and returns "".
        for (int i = 0; i < result.length; i++) {
            if (result[i]) {
                sb.append("_");
                sb.append(i);
            }
            schemeType = sb.toString();
        }
        return schemeType;
    }
}
