// Stand-in for the STARFACE module API, which only the PBX ships.
package de.vertico.starface.module.core.runtime.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import de.vertico.starface.module.core.model.VariableType;

@Retention(RetentionPolicy.RUNTIME)
public @interface InputVar {

    String label();

    VariableType type();
}
