// Stand-in for the STARFACE module API, which only the PBX ships.
package de.vertico.starface.module.core.model;

public enum VariableType {
    STRING, BOOLEAN, NUMBER, FILE_RESOURCE
}
