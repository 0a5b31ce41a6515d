package com.e1c.g5rt.appengine.core.bsl.runtime.api;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.core.debug.IRemoteCallerInfo;
import com.e1c.g5rt.xbsl.api.IBslProcess;

/**
 * Сессия отладки процесса.
 * @see DebugScope
 */
@RuntimeComponent
public interface DebugSession {

    /**
     * Открывает область отладки в пределах данной сессии. До вызова close() отладчик считается подключенным
     * к процессу.
     * @param callerInfo информация о запросе для открытия сессии отладки
     * @return область отладки
     */
    DebugScope openDebugScope(IRemoteCallerInfo callerInfo);

    /**
     * Область отладки.
     * <p> До вызова close() отладчик считается подключенным.
     */
    public interface DebugScope extends AutoCloseable {

        /**
         * Возвращает причину завершения процесса.
         * @return причина завершения процесса.
         */
        IProcessUnderDebug.ExitReason getExitReason();
    }

    /**
     * Текущий процесс отладки.
     * @return процесс отладки.
     */
    IBslProcess getProcess();
}
