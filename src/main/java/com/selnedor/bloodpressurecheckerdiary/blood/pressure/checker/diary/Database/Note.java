package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.Database;

/**
 * One stored reading. The values are kept as the text the user typed, which the enter screen
 * limits to whole numbers.
 */
public class Note {
    private final int id;
    private final String user_systolic;
    private final String user_diastolic;
    private final String user_pulse;
    private final String user_weight;

    public Note(int id, String user_systolic, String user_diastolic, String user_pulse, String user_weight) {
        this.id = id;
        this.user_systolic = user_systolic;
        this.user_diastolic = user_diastolic;
        this.user_pulse = user_pulse;
        this.user_weight = user_weight;
    }

    public String getUser_systolic() {
        return user_systolic;
    }

    public String getUser_diastolic() {
        return user_diastolic;
    }

    public String getUser_pulse() {
        return user_pulse;
    }

    public String getUser_weight() {
        return user_weight;
    }
}
