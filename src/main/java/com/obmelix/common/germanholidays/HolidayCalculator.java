package com.obmelix.common.germanholidays;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

public class HolidayCalculator {

    /** The holiday on today's local date, or null on a working day. */
    public Holiday getTodaysHoliday() {
        return getHoliday(LocalDate.now());
    }

    /** The holiday on the given date, or null if none falls on it. */
    public Holiday getHoliday(LocalDate date) {
        LocalDate easterSunday = easterSunday(date.getYear());
        for (Holiday holiday : Holiday.values()) {
            LocalDate day = holiday.month == 0 ? easterSunday.plusDays(holiday.day)
                    : LocalDate.of(date.getYear(), holiday.month, holiday.day);
            if (holiday == Holiday.BUSS_UND_BETTAG) {
                day = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.WEDNESDAY));
            }
            if (day.equals(date)) {
                return holiday;
            }
        }
        return null;
    }

    /** Easter Sunday of the Gregorian calendar (anonymous Gregorian computus). */
    static LocalDate easterSunday(int year) {
        int a = year % 19;
        int b = year / 100;
        int c = year % 100;
        int h = (19 * a + b - b / 4 - (b - (b + 8) / 25 + 1) / 3 + 15) % 30;
        int l = (32 + 2 * (b % 4) + 2 * (c / 4) - h - c % 4) % 7;
        int f = h + l - 7 * ((a + 11 * h + 22 * l) / 451) + 114;
        return LocalDate.of(year, f / 31, f % 31 + 1);
    }
}
