/*
 * Holds one permission name as a string constant inside a nested permission class.
 */
package com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.selnedor.bloodpressurecheckerdiary.blood.pressure.checker.diary.permission.C2D_MESSAGE";
    }
}
