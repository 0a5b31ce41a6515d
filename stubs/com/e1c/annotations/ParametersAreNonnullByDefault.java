// Stand-in for the 1C:Element platform type ParametersAreNonnullByDefault.
package com.e1c.annotations;

public @interface ParametersAreNonnullByDefault {
}
