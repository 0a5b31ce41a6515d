// Stand-in for the 1C:Element platform type IExceptionForEndUser.
package com.e1c.g5rt.exceptions.model;

public interface IExceptionForEndUser {
}
