// Stand-in for the 1C:Element platform type Nonnull.
package com.e1c.annotations;

public @interface Nonnull {
}
