// Stand-in for the 1C:Element platform type EmptyViewProvider.
package com.e1c.g5.datalayer.views;

public final class EmptyViewProvider implements IViewProvider {

	public static final EmptyViewProvider INSTANCE = new EmptyViewProvider();

	private EmptyViewProvider() {}
}
