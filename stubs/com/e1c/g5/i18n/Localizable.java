// Stand-in for the 1C:Element platform type Localizable.
package com.e1c.g5.i18n;

public @interface Localizable {
}
