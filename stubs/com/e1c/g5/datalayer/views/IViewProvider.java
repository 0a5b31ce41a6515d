// Stand-in for the 1C:Element platform type IViewProvider.
package com.e1c.g5.datalayer.views;

public interface IViewProvider {
}
