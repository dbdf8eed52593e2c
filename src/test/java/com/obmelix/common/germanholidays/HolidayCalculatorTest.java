/*
 * Checks HolidayCalculator on dates in 2023 and 2024, and checks State on two states' holiday
 * sets.
 */
package com.obmelix.common.germanholidays;

import static com.obmelix.common.germanholidays.Holiday.*;
import static org.junit.Assert.*;

import java.time.LocalDate;

import org.junit.Test;

public class HolidayCalculatorTest {

    private final HolidayCalculator calculator = new HolidayCalculator();

    @Test
    public void movableFeastsAndBussUndBettag() {
        // 22 November 2023 is a Wednesday.
        assertEquals(KARFREITAG, calculator.getHoliday(LocalDate.of(2023, 4, 7)));
        // Easter 2023 comes out as f = 132, so month 132 / 31 = 4 and day 132 % 31 + 1 = 9; 9
        // April plus 60 days is 8 June, and minus 2 days is 7 April.
        assertEquals(FRONLEICHNAM, calculator.getHoliday(LocalDate.of(2023, 6, 8)));
        assertEquals(BUSS_UND_BETTAG, calculator.getHoliday(LocalDate.of(2023, 11, 22)));
        // 22 November 2024 is a Friday, so previousOrSame moves the date back to Wednesday the
        // 20th.
        assertEquals(BUSS_UND_BETTAG, calculator.getHoliday(LocalDate.of(2024, 11, 20)));
    }

    @Test
    public void fixedHolidayAndWorkingDay() {
        assertEquals(TAG_DER_DEUTSCHEN_EINHEIT, calculator.getHoliday(LocalDate.of(2024, 10, 3)));
        assertNull(calculator.getHoliday(LocalDate.of(2024, 10, 4)));
    }

    @Test
    public void statesDiffer() {
        assertTrue(State.byCommonName("Bayern").getHolidays().contains(FRONLEICHNAM));
        assertFalse(State.byCommonName("Berlin").getHolidays().contains(FRONLEICHNAM));
    }
}
