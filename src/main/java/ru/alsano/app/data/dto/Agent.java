/*
 * Agent name and phone read from JSON by Gson, with null-safe value equality and hashing over both
 * fields.
 */
package ru.alsano.app.data.dto;

import com.google.gson.annotations.SerializedName;

public class Agent {
    @SerializedName("AGENT_NAME")
    String name;
    @SerializedName("AGENT_PHONE")
    String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int hashCode() {
        // A null field counts as hash 0, so two agents with both fields null hash alike and are
        // equal.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Agent agent = (Agent) o;

        if (name != null ? !name.equals(agent.name) : agent.name != null) return false;
        // The double negation returns true when the phones match, including when both are null.
        return !(phone != null ? !phone.equals(agent.phone) : agent.phone != null);

    }
}
