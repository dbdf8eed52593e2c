/*
 * Drives the two module functions through HostExample as the PBX would, passing inputs as
 * label=value and then reading the functions' public output fields. The out buffer is never
 * cleared, so each contains check sees the log of every earlier run in that test.
 */
package com.obmelix.forwardingonholidays.module;

import static org.junit.Assert.*;

import com.obmelix.common.germanholidays.HolidayCalculator;
import com.obmelix.common.germanholidays.State;

import example.HostExample;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Test;

public class FunctionsTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private void run(IsTodayInIcal function, String calendar) throws Exception {
        File file = File.createTempFile("calendar", ".ics");
        file.deleteOnExit();
        Files.write(file.toPath(), calendar.getBytes());
        HostExample.run(function, new PrintStream(out, true), "iCal-File=" + file);
    }

    private static String event(int daysFromToday) {
        LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(daysFromToday);
        // An all-day event on the UTC date daysFromToday away; for 3 October 2024 this yields
        // DTSTART;VALUE=DATE:20241003.
        return "BEGIN:VEVENT\nDTSTART;VALUE=DATE:" + day.toString().replace("-", "") + "\nEND:VEVENT\n";
    }

    @Test
    public void icalHasOnlyAnEventThatCoversTodayInUtc() throws Exception {
        IsTodayInIcal function = new IsTodayInIcal();
        run(function, "BEGIN:VCALENDAR\n" + event(0) + "END:VCALENDAR\n");
        assertTrue(function.todayInIcal);
        assertTrue(function.logMessage.startsWith("Ical-File: "));

        // The same instance is reused, so a run must set todayInIcal back to false when only
        // yesterday and tomorrow are booked.
        run(function, "BEGIN:VCALENDAR\n" + event(-1) + event(1) + "END:VCALENDAR\n");
        assertFalse(function.todayInIcal);

        // 00:30 tomorrow in Berlin is still today in UTC.
        run(function, "BEGIN:VCALENDAR\n" + event(1).replace("VALUE=DATE:", "TZID=Europe/Berlin:").replace("\nE", "T003000\nE")
                + "END:VCALENDAR\n");
        assertTrue(function.todayInIcal);
    }

    @Test
    public void icalErrorsAreLoggedAndKeepTheOutputs() throws Exception {
        IsTodayInIcal function = new IsTodayInIcal();
        function.todayInIcal = true;
        HostExample.run(function, new PrintStream(out, true), "iCal-File=missing.ics");
        assertTrue(out.toString().contains("Die iCal-Datei konnte nicht geladen werden."));

        run(function, "no calendar");
        assertTrue(out.toString().contains("keine korrekte iCal-Datei"));
        // A missing file and a malformed file must both leave the preset true in todayInIcal, and
        // the malformed file leaves logMessage empty.
        assertTrue(function.todayInIcal);
        assertEquals("", function.logMessage);
    }

    @Test
    public void holidayOfAKnownStateOrNone() throws Exception {
        HolidayFunction function = new HolidayFunction();
        HostExample.run(function, System.out, "federalState=Bayern");
        // The expected value repeats the calculation for today, so the test holds on holidays and
        // working days alike; on a working day getTodaysHoliday gives null, and EnumSet.contains
        // answers null with false.
        boolean holiday = State.BAYERN.getHolidays().contains(new HolidayCalculator().getTodaysHoliday());
        assertEquals(holiday, function.isHoliday);
        assertEquals("You are living in Bayern and today is " + (holiday ? "" : "not ") + "a holiday.",
                function.logMessage);

        // byCommonName throws for this name and HostExample.run catches nothing, so the function
        // itself must handle an unknown state for this run to pass.
        HostExample.run(function, System.out, "federalState=Atlantis");
        assertEquals("You are living nowhere, no holidays for you!", function.logMessage);
    }
}
