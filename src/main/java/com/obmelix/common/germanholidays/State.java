/*
 * Maps each federal state to its public holidays: the nine nationwide holidays, which every
 * constant starts with, plus the ones passed to its constant. byCommonName accepts the same German
 * name that toString returns, so a configured name can be turned into the set a Holiday is tested
 * against.
 */
package com.obmelix.common.germanholidays;

import static com.obmelix.common.germanholidays.Holiday.*;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/** The German federal states, each with the public holidays that its law keeps. */
public enum State {
    BADEN_WUERTTEMBERG("Baden-Württemberg", HEILIGE_DREI_KOENIGE, FRONLEICHNAM, ALLERHEILIGEN),
    BAYERN("Bayern", HEILIGE_DREI_KOENIGE, FRONLEICHNAM, MARIAE_HIMMELFAHRT, ALLERHEILIGEN),
    BERLIN("Berlin", FRAUENTAG),
    BRANDENBURG("Brandenburg", OSTERSONNTAG, PFINGSTSONNTAG, REFORMATIONSTAG),
    BREMEN("Bremen", REFORMATIONSTAG),
    HAMBURG("Hamburg", REFORMATIONSTAG),
    HESSEN("Hessen", FRONLEICHNAM),
    MECKLENBURG_VORPOMMERN("Mecklenburg-Vorpommern", FRAUENTAG, REFORMATIONSTAG),
    NIEDERSACHSEN("Niedersachsen", REFORMATIONSTAG),
    NORDRHEIN_WESTFALEN("Nordrhein-Westfalen", FRONLEICHNAM, ALLERHEILIGEN),
    RHEINLAND_PFALZ("Rheinland-Pfalz", FRONLEICHNAM, ALLERHEILIGEN),
    SAARLAND("Saarland", FRONLEICHNAM, MARIAE_HIMMELFAHRT, ALLERHEILIGEN),
    SACHSEN("Sachsen", REFORMATIONSTAG, BUSS_UND_BETTAG),
    SACHSEN_ANHALT("Sachsen-Anhalt", HEILIGE_DREI_KOENIGE, REFORMATIONSTAG),
    SCHLESWIG_HOLSTEIN("Schleswig-Holstein", REFORMATIONSTAG),
    THUERINGEN("Thüringen", WELTKINDERTAG, REFORMATIONSTAG);

    private final String commonName;
    /**
     * Field initializers run before the constructor body, so each constant gets its own EnumSet of
     * the nationwide holidays, which the constructor then extends; BAYERN ends with 9 + 4 = 13
     * holidays.
     */
    private final Set<Holiday> holidays = EnumSet.of(NEUJAHR, KARFREITAG, OSTERMONTAG, TAG_DER_ARBEIT,
            CHRISTI_HIMMELFAHRT, PFINGSTMONTAG, TAG_DER_DEUTSCHEN_EINHEIT, ERSTER_WEIHNACHTSTAG, ZWEITER_WEIHNACHTSTAG);

    State(String commonName, Holiday... stateHolidays) {
        this.commonName = commonName;
        holidays.addAll(Arrays.asList(stateHolidays));
    }

    /** Finds a state by its German name, in any case. */
    public static State byCommonName(String commonName) {
        for (State state : values()) {
            // Comparison ignores case char by char, so "BAYERN" or "baden-württemberg" match but
            // "Baden-Wuerttemberg" does not; a null name matches nothing and ends in the
            // exception.
            if (state.commonName.equalsIgnoreCase(commonName)) {
                return state;
            }
        }
        throw new IllegalArgumentException("Unknown federal state: " + commonName);
    }

    public Set<Holiday> getHolidays() {
        return holidays;
    }

    @Override
    public String toString() {
        return commonName;
    }
}
