// Stand-in for the 1C:Element platform type MddTypeQuery.
package com.e1c.g5rt.appengine.core.mdd.common.types;

/** Класс типов метаданных (справочники, документы...). */
public final class MddTypeQuery<T extends MddType> {
}
