// Stand-in for the 1C:Element platform type DiComponent.
package com.e1c.g5rt.appengine.core.commons.di;

public @interface DiComponent {
}
