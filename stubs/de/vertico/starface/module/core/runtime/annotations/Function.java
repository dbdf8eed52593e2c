// Stand-in for the STARFACE module API, which only the PBX ships.
package de.vertico.starface.module.core.runtime.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Function {

    String name();

    String description();
}
