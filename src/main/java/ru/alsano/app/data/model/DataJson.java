/*
 * Holds one parsed server reply and sorts it into a table (_data rows with a _struct description),
 * a MESSAGE/STATUS result, or a plain object, with _info and _meta kept alongside. serialize and
 * deserialize turn the six parts into a map of JSON strings and back, and the static checks let
 * callers test a possibly null instance.
 */
package ru.alsano.app.data.model;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataJson{
  private JSONArray data = null;
  private JSONArray struct = null;
  private JSONObject result = null;
  private JSONObject dataObject = null;
  private JSONObject info = null;
  private JSONObject meta = null;

  /**
   * Absent parts are stored as null values, not left out, so the map always has all six keys.
   */
  public HashMap<String, String> serialize(){
    HashMap<String, String> res = new HashMap<>();
    res.put("data", data == null ? null : data.toString());
    res.put("struct", struct == null ? null : struct.toString());
    res.put("result", result == null ? null : result.toString());
    res.put("dataObject", dataObject == null ? null : dataObject.toString());
    res.put("info", info == null ? null : info.toString());
    res.put("meta", meta == null ? null : meta.toString());

    return res;
  }

  /**
   * Each part is parsed on its own, so one bad or missing entry does not stop the rest. A failed
   * data, struct, result or dataObject keeps its current value, while info and meta fall back to
   * empty objects.
   */
  public void deserialize(HashMap<String, String> data) {
    try {
      this.data = new JSONArray(data.get("data"));
    } catch (Exception e){}

    try { this.struct = new JSONArray(data.get("struct")); } catch (Exception e){}
    try { this.result = new JSONObject(Objects.requireNonNull(data.get("result"))); } catch (Exception e){}
    try { this.dataObject = new JSONObject(Objects.requireNonNull(data.get("dataObject"))); } catch (Exception e){}
    try { this.info = new JSONObject(Objects.requireNonNull(data.get("info"))); } catch (Exception e){ info = new JSONObject(); }
    try { this.meta = new JSONObject(Objects.requireNonNull(data.get("meta"))); } catch (Exception e){ meta = new JSONObject(); }
  }

  public DataJson() {}

  /**
   * A reply wrapped in an array uses only its first element; an empty array or a non-object first
   * element throws JSONException.
   */
  public DataJson(String data) throws JSONException {
    String str = data.trim();
    JSONObject jObj;

    if (str.startsWith("["))
      jObj = new JSONArray(str).getJSONObject(0);
    else
      jObj = new JSONObject(str);

    // Example: {"_data":[{"MESSAGE":"ok","STATUS":0}],"_struct":[]} sets data and struct, and that
    // single row also becomes result.
    if (jObj.has("_data") && jObj.has("_struct")) {
      this.data = jObj.optJSONArray("_data");
      this.struct = jObj.optJSONArray("_struct");

      // если в _data единственная строка с MESSAGE и STATUS, считаем её результатом
      if (this.data.length() == 1) {
        JSONObject resultObj = this.data.optJSONObject(0);
        if (resultObj != null && resultObj.has("MESSAGE") && resultObj.has("STATUS")) {
          this.result = resultObj;
        }
      }
    } else if (jObj.has("MESSAGE") && jObj.has("STATUS")) {
      this.result = jObj;
    }

    // dataObject is filled only when the reply matched neither form, so at most one of
    // table/result and dataObject describes the body.
    if (this.data == null && this.struct == null && this.result == null) {
      this.dataObject = jObj;
    }

    // info and meta are never null after this constructor, even when the reply has no such keys.
    this.info = jObj.optJSONObject("_info");
    if (this.info == null)
      this.info = new JSONObject();

    this.meta = jObj.optJSONObject("_meta");
    if (this.meta == null)
      this.meta = new JSONObject();
  }

  /**
   * Builds a one-row table for the given structure; a null row becomes an empty object, so data
   * length is 1.
   */
  public DataJson(JSONArray struct, JSONObject dataRow) {
    this.struct = struct;
    this.data = new JSONArray();
    if (dataRow == null)
      dataRow = new JSONObject();
    this.data.put(dataRow);
    this.info = new JSONObject();
    this.meta = new JSONObject();
  }

  public DataJson(JSONArray struct) {
    this(struct, null);
  }

  // get-ссесоры =================================================================================

  public JSONArray getData() {
    return data;
  }

  public void setData(JSONArray data) { this.data = data; }

  public JSONObject getDataObject() {
    return dataObject;
  }

  public JSONObject getResult() {
    return result;
  }

  public JSONObject getInfo() {
    return info;
  }

  public JSONObject getMeta() {
    return meta;
  }

  // static ======================================================================================

  public static int checkDataSize(DataJson json) {
    if (json == null)
      return -1;

    if (json.data == null)
      return 0;

    return json.data.length();
  }

  public static boolean checkDataStruct(DataJson json) {
    if (json == null)
      return false;

    return json.struct != null;
  }

}
