// Stand-in for the STARFACE module API, which only the PBX ships.
package de.vertico.starface.module.core.runtime;

public interface IBaseExecutable {

    void execute(IRuntimeEnvironment context) throws Exception;
}
