/*
 * Parses an iCalendar file once and answers whether any of its events overlaps the current day.
 * The constructor stores the file and parses it straight away. A missing, unreadable or malformed
 * file therefore fails at construction, and every instance holds a parsed calendar. containsToday
 * builds a one-day period starting at midnight UTC and filters the calendar's VEVENT components
 * against it, without touching the file again.
 */
package com.obmelix.forwardingonholidays.module;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.TimeZone;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.CalendarParser;
import net.fortuna.ical4j.data.CalendarParserFactory;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.filter.Filter;
import net.fortuna.ical4j.filter.PeriodRule;
import net.fortuna.ical4j.filter.Rule;
import net.fortuna.ical4j.model.Calendar;
import net.fortuna.ical4j.model.Component;
import net.fortuna.ical4j.model.DateTime;
import net.fortuna.ical4j.model.Dur;
import net.fortuna.ical4j.model.ParameterFactoryRegistry;
import net.fortuna.ical4j.model.Period;
import net.fortuna.ical4j.model.PropertyFactoryRegistry;
import net.fortuna.ical4j.model.TimeZoneRegistry;
import net.fortuna.ical4j.model.TimeZoneRegistryImpl;
import net.fortuna.ical4j.util.CompatibilityHints;

public class IcalCalendar {

    private final File calFile;
    private final Calendar calendar;


    public IcalCalendar(File calFile) throws IOException, ParserException {
        this.calFile = calFile;
        // Parsing happens here rather than on each query, so repeated containsToday calls reuse
        // one Calendar.
        this.calendar = getCalendarFromFile();
    }

    public boolean containsToday() {

        // The day is taken in UTC, so the window starts at 00:00 UTC whatever the server's default
        // time zone is.
        java.util.Calendar today = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(java.util.Calendar.HOUR_OF_DAY, 0);
        today.clear(java.util.Calendar.MINUTE);
        today.clear(java.util.Calendar.SECOND);

        // create a period for today
        Period period = new Period(new DateTime(today.getTime()), new Dur(1, 0, 0, 0));
        // A PeriodRule matches components whose time span overlaps the period, so an event
        // spanning several days also counts on each of those days.
        Rule[] rules = new Rule[]{new PeriodRule(period)};
        Filter todayFilter = new Filter(rules, Filter.MATCH_ANY);

        // Only VEVENT components are checked, so other component types in the file never make
        // today match.
        Collection<Component> eventsToday = todayFilter.filter(calendar.getComponents(Component.VEVENT));

        // True as soon as at least one event overlaps the 24-hour window.
        return !eventsToday.isEmpty();
    }

    private Calendar getCalendarFromFile() throws IOException, ParserException {

        // The try-with-resources closes the stream even when build throws a ParserException.
        try (FileInputStream fin = new FileInputStream(calFile)) {

            // These ical4j hints are global settings, so enabling them here also relaxes parsing,
            // unfolding and validation for any later parsing in the same JVM.
            CompatibilityHints.setHintEnabled("ical4j.parsing.relaxed", true);
            CompatibilityHints.setHintEnabled("ical4j.unfolding.relaxed", true);
            CompatibilityHints.setHintEnabled("ical4j.validation.relaxed", true);

            final CalendarParser parser = CalendarParserFactory.getInstance().createParser();
            final PropertyFactoryRegistry propertyFactoryRegistry = new PropertyFactoryRegistry();
            final ParameterFactoryRegistry parameterFactoryRegistry = new ParameterFactoryRegistry();

            final TimeZoneRegistry tzRegistry = new TimeZoneRegistryImpl();

            // The builder gets fresh property, parameter and time-zone registries, and the
            // time-zone registry resolves TZID references found in the file.
            CalendarBuilder builder = new CalendarBuilder(parser, propertyFactoryRegistry, parameterFactoryRegistry, tzRegistry);
            return builder.build(fin);
        }
    }
}
