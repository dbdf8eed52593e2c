// Stand-in for the STARFACE module API, which only the PBX ships.
package de.vertico.starface.module.core.runtime;

import java.io.File;

import org.apache.logging.log4j.Logger;

public interface IRuntimeEnvironment {

    File findResourceFile(String name);

    Logger getLog();
}
