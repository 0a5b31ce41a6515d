// Stand-in for the 1C:Element platform type Term.
package com.e1c.g5rt.utils.common;

public record Term(String ru, String en) {
}
