/*
 * Holds a user's profile and feature flags as read from JSON through Gson's @SerializedName keys.
 * The data covers identity and document details, contacts, addresses, partner ids, and boolean
 * switches for services. Identity is the numeric id alone, so equals and hashCode ignore every
 * other field, and two profiles with the same id but different names compare equal. The name
 * helpers split fullName on spaces, taking the first token as the surname, the second as the first
 * name and the third as the middle name.
 */
package ru.alsano.app.data.dto;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.StringTokenizer;

/**
 * Признаки пользователя
 */
public class UserProfile {

    /**
     * Each boolean flag takes its value from the matching JSON key. A key absent from the response
     * leaves the flag false, because the class has only the implicit no-arg constructor, so Gson
     * runs it and keeps the field initializers.
     */
    @SerializedName("LDMSCHOICE")
    boolean choiceDms;

    @SerializedName("LDMS")
    boolean dms;

    @SerializedName("LKBM")
    boolean kbm;

    @SerializedName("LCLAIM")
    boolean claim;

    @SerializedName("LEVAC")
    boolean evac;

    @SerializedName("LGLETTER")
    boolean guaranteeLetter;

    @SerializedName("LMEDCHAT")
    boolean medChat;

    @SerializedName("ID")
    long id;

    @SerializedName("BORN_DATE")
    String birthday;

    @SerializedName("SCODEDEPARTMENT")
    String passportDepartmentCode;

    @SerializedName("DDOCDATE")
    String docDate;

    @SerializedName("SLICENSENUMBER")
    String licenseNumber;

    @SerializedName("IDPARTNER")
    long idPartner;

    @SerializedName("SFIO")
    String fullName;

    @SerializedName("SREGADDR")
    String registrationAddress;

    @SerializedName("SSEX")
    String sex;

    @SerializedName("SDOCNUMBER")
    String passportNumber;

    @SerializedName("SDEPARTMENT")
    String departmentName;

    @SerializedName("IDMEDPARTNER")
    long idMedPartner;

    @SerializedName("SPHONE")
    String phone;

    @SerializedName("SEMAIL")
    String email;

    @SerializedName("SFACTADDR")
    String livingAddress;

    @SerializedName("LVZR")
    boolean vzr;

    @SerializedName("LTURISM")
    boolean turism = false;

    @SerializedName("GLTEXTSERV")
    String textServGL;

    @SerializedName("GLTEXTSPEC")
    String textSpecGL;

    @SerializedName("LACONTROL")
    boolean lAControl = false;

    @SerializedName("LMEDSWISS")
    boolean medswiss = false;

    @SerializedName("LEUROPROTOCOL")
    boolean euroProtocol = false;

    @SerializedName("LCHAT")
    boolean chat = false;

    @SerializedName("LPND")
    boolean pnd = false;

    @SerializedName("LMSWRESULT_NEW")
    boolean msw = false;

    @SerializedName("LTELEMED")
    boolean telemed;

    @SerializedName("LREQUESTGL")
    boolean requestGL = false;

    @SerializedName("LBONUS")
    boolean bonusDMS = false;

    /**
     * Initialized to null and having no setter, so getTextToDoctor returns null whenever the
     * response lacks STEXTTODOCTOR, and callers must handle that.
     */
    @SerializedName("STEXTTODOCTOR")
    String textToDoctor = null;

    public String getTextToDoctor() {
        return textToDoctor;
    }

    public boolean isBonusDMS() {
        return bonusDMS;
    }

    public boolean isRequestGL() {
        return requestGL;
    }

    public boolean isMedswiss() {
        return medswiss;
    }

    public boolean isPnd() {
        return pnd;
    }

    public boolean isMsw() {
        return msw;
    }

    public boolean islAControl() {
        return lAControl;
    }

    public boolean isTelemed() {
        return telemed;
    }

    public long getIdPartner() {
        return idPartner;
    }

    public boolean isTurism() {
        return turism;
    }

    public boolean isEuroProtocol() {
        return euroProtocol;
    }

    public boolean isChat() {
        return chat;
    }

    /**
     * setIdPartner and setPhone are this class's only setters, so every other field gets its value
     * from deserialization or from same-package code.
     */
    public void setIdPartner(long idPartner) {
        this.idPartner = idPartner;
    }

    public long getIdMedPartner() {
        return idMedPartner;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDocDate() {
        return docDate;
    }

    public String getEmail() {
        return email;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public long getId() {
        return id;
    }

    public String getLivingAddress() {
        return livingAddress;
    }

    public String getPassportDepartmentCode() {
        return passportDepartmentCode;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public String getSex() {
        return sex;
    }

    public boolean isEvac() {
        return evac;
    }

    public boolean isKbm() {
        return kbm;
    }

    public boolean isDms() {
        return dms;
    }

    public boolean isClaim() {
        return claim;
    }

    public boolean isGuaranteeLetter() {
        return guaranteeLetter;
    }

    public boolean isMedChat() {
        return medChat;
    }

    public boolean isChoiceDms() {
        return choiceDms;
    }

    public boolean isVzr() {
        return vzr;
    }

    public String getTextSpecGL() {
        return textSpecGL;
    }

    public String getTextServGL() {
        return textServGL;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, which gives the same
        // result as Long.hashCode. For id = 4294967296 the halves are 1 and 0, so the hash is 1,
        // which collides with id = 1.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison rather than instanceof, so a subclass instance never equals a
        // plain UserProfile, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        UserProfile that = (UserProfile) o;

        return id == that.id;
    }

    /**
     * Returns the second space-separated token, so "A B C" gives "B". Consecutive spaces count as
     * one separator, and tabs do not split tokens. With a single token the raw fullName is
     * returned, keeping any surrounding spaces. A null or empty name gives "".
     */
    public String getShortName() {

        if (!TextUtils.isEmpty(fullName)) {
            StringTokenizer tokenizer = new StringTokenizer(fullName, " ", false);
            if (tokenizer.countTokens() == 1)
                return fullName;
            else {
                tokenizer.nextToken();
                return tokenizer.nextToken();
            }
        }

        return "";
    }

    /**
     * Returns the first token, so "A B C" gives "A". Consecutive spaces act as one separator, and
     * the single-token and null or empty cases behave as in getShortName.
     */
    public String getLastName() {
        if (!TextUtils.isEmpty(fullName)) {
            StringTokenizer tokenizer = new StringTokenizer(fullName, " ", false);
            if (tokenizer.countTokens() == 1)
                return fullName;
            else {
                return tokenizer.nextToken();
            }
        }
        return "";
    }

    /**
     * With three or more tokens, joins the second and third with one space, so "A B C D" gives "B
     * C" and the fourth token is dropped. With one or two tokens the whole fullName comes back,
     * surname included.
     */
    public String getFirstMiddleName() {
        String firstName, middleName;
        if (!TextUtils.isEmpty(fullName)) {
            StringTokenizer tokenizer = new StringTokenizer(fullName, " ", false);
            if (tokenizer.countTokens() < 3)
                return fullName; // или только фамилия или фамилия и имя
            else {
                tokenizer.nextToken();
                firstName = tokenizer.nextToken();
                middleName = tokenizer.nextToken();
                return String.format("%s %s", firstName, middleName);
            }
        }
        return "";
    }
}
