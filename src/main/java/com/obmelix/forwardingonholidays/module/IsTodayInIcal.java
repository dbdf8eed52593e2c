/*
 * Reports whether the current day falls on an event in an iCalendar resource file, as a function
 * run by the module runtime. The runtime sets the path, calls execute, then reads todayInIcal and
 * logMessage. execute resolves the path through the runtime environment, parses the file with
 * IcalCalendar and asks containsToday. Failures are written to the runtime log, chosen by
 * exception type, and the output fields are left as they were.
 */
package com.obmelix.forwardingonholidays.module;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.io.File;
import java.io.IOException;

import net.fortuna.ical4j.data.ParserException;

@Function(name = "IsTodayInIcal", description = "Checks if a current date is a date in an ical-File")
public class IsTodayInIcal implements IBaseExecutable{

    @InputVar(label = "iCal-File", type = VariableType.FILE_RESOURCE)
    public String iCalPath = "";

    @InputVar(label = "Offset", type = VariableType.NUMBER)
    public String offset = "0";

    @OutputVar(label = "isTodayInIcal", type = VariableType.BOOLEAN)
    public boolean todayInIcal = false;

    @OutputVar(label = "logMessage", type = VariableType.STRING)
    public String logMessage = "";


    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        try {
            // The path is resolved as a resource of the runtime environment, not as a plain
            // filesystem path.
            File iCalFile = context.findResourceFile(iCalPath);
            IcalCalendar ical = new IcalCalendar(iCalFile);

            todayInIcal = ical.containsToday();

            // logMessage is set only on success, so after a failure it keeps its previous value.
            logMessage = "Ical-File: " + iCalPath;
        }
        catch (IOException e) {
            // An IOException here comes from opening or reading the file during construction, and
            // its message is not logged.
            context.getLog().error("Die iCal-Datei konnte nicht geladen werden.");
        }
        catch (ParserException e) {
            // ParserException comes from ical4j when the content cannot be built into a calendar,
            // even with the relaxed parsing hints.
            context.getLog().error("Die Datei ist keine korrekte iCal-Datei, siehe RFC 2445. Exakte Fehlermeldung: " + e.getMessage());
        }
        catch (Exception e) {
            // Catches anything else thrown in the try block, including runtime exceptions, so
            // execute never throws for a bad file.
            context.getLog().error("Die Datei scheint keine korrekte iCal-Datei zu sein, siehe RFC 2445. Exakte Fehlermeldung: " + e.getMessage());
        }

    }
}
