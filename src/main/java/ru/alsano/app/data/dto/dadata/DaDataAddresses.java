/*
 * Parses a suggestions response into DaDataAddress objects, copying value, unrestricted_value and
 * data from each element of the suggestions array.
 */
package ru.alsano.app.data.dto.dadata;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DaDataAddresses {
    JSONObject json;

    List<DaDataAddress> addressList;

    /**
     * optString gives "" for a missing key, and for an object value it gives that object's JSON
     * text, which is the form getLatLng parses. A JSONException stops the loop but keeps the
     * addresses added so far, so invalid JSON leaves the list empty.
     */
    public DaDataAddresses(String jsonRes) {
        addressList = new ArrayList<>();
        try {
            json = new JSONObject(jsonRes);
            JSONArray jsonArray = json.getJSONArray("suggestions");
            for (int i = 0; i < jsonArray.length(); i++) {
                DaDataAddress address = new DaDataAddress();
                address.setValue(jsonArray.getJSONObject(i).optString("value"));
                address.setUnrestricted_value(jsonArray.getJSONObject(i).optString("unrestricted_value"));
                address.setData(jsonArray.getJSONObject(i).optString("data"));
                addressList.add(address);
            }
        } catch (JSONException e) {
        }
    }

    public DaDataAddresses() {
    }

    public List<DaDataAddress> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<DaDataAddress> addressList) {
        this.addressList = addressList;
    }
}
