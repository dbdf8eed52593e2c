/*
 * Reports whether the current day is a public holiday in a federal state given by its common name,
 * as a function run by the module runtime. The runtime fills the state field, calls execute, then
 * reads the two output fields. execute looks up the State, checks whether the calculator's holiday
 * for today is among that state's holidays, and builds a message from the result.
 */
package com.obmelix.forwardingonholidays.module;

import com.obmelix.common.germanholidays.HolidayCalculator;
import com.obmelix.common.germanholidays.State;

import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

@Function(name = "HolidayFunction", description = "Returns true if today is a holiday in a given state.")
public class HolidayFunction implements IBaseExecutable {

    @InputVar(label = "federalState", type = VariableType.STRING)
    public String state = "";

    @OutputVar(label = "todayIsAHoliday", type = VariableType.BOOLEAN)
    public boolean isHoliday = false;

    @OutputVar(label = "logMessage", type = VariableType.STRING)
    public String logMessage = "";

    private HolidayCalculator hc = new HolidayCalculator();
    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {

        try {
            // A name whose lookup throws goes to the catch below, where isHoliday is not
            // reassigned and keeps its previous value.
            State myState = State.byCommonName(state);

            isHoliday = myState.getHolidays().contains(hc.getTodaysHoliday());

            logMessage = "You are living in " + myState.toString();

            // The message is built in two steps, so it always starts with the resolved state's
            // text.
            if (isHoliday) {
                logMessage += " and today is a holiday.";
            }
            else {
                logMessage += " and today is not a holiday.";
            }
        }
        catch (Exception e) {
            // Catches every exception from the try block, so execute never throws for a bad state
            // name.
            logMessage = "You are living nowhere, no holidays for you!";
        }

    }
}
