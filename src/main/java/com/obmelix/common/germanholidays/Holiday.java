package com.obmelix.common.germanholidays;

/**
 * Germany's statutory public holidays, each with its date: a month and day, or (month 0) a number
 * of days after Easter Sunday. Buß- und Bettag is the Wednesday on or before its 22 November.
 */
public enum Holiday {
    NEUJAHR(1, 1), HEILIGE_DREI_KOENIGE(1, 6), FRAUENTAG(3, 8), KARFREITAG(0, -2), OSTERSONNTAG(0, 0),
    OSTERMONTAG(0, 1), TAG_DER_ARBEIT(5, 1), CHRISTI_HIMMELFAHRT(0, 39), PFINGSTSONNTAG(0, 49),
    PFINGSTMONTAG(0, 50), FRONLEICHNAM(0, 60), MARIAE_HIMMELFAHRT(8, 15), WELTKINDERTAG(9, 20),
    TAG_DER_DEUTSCHEN_EINHEIT(10, 3), REFORMATIONSTAG(10, 31), ALLERHEILIGEN(11, 1), BUSS_UND_BETTAG(11, 22),
    ERSTER_WEIHNACHTSTAG(12, 25), ZWEITER_WEIHNACHTSTAG(12, 26);

    final int month;
    final int day;

    Holiday(int month, int day) {
        this.month = month;
        this.day = day;
    }
}
