package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;

/**
 * The result is typed as Object, so callers must cast it to whatever the environment expects.
 */
@RuntimeService
public interface EnvironmentObjectProvider
{
    /**
     * Метод возвращает объект для указанного типа окружения.
     * @param environment - тип окружения для которого будет создан объект
     * @return объект
     */
    Object createFor(IEnvironmentType environment);
}
