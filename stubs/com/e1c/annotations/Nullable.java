// Stand-in for the 1C:Element platform type Nullable.
package com.e1c.annotations;

public @interface Nullable {
}
