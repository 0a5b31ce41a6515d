package com.e1c.g5rt.appengine.core.bsl.runtime.environment;

/*
 * Сведения среды исполнения для мета-объекта типа Окружение.
 */
public final class EnvironmentInfo
{
}
