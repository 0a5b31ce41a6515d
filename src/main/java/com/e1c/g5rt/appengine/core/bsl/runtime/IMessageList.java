/*
 * Declares the localized message templates for this runtime. LocalizableFactory builds the shared
 * instance, and each method's RuString annotation holds its Russian template, in which {0} marks
 * where the method's argument goes.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
public interface IMessageList {
	/**
	 * The single shared instance built by the factory from this interface. Callers use it as
	 * Messages.method(...) and never implement the interface themselves.
	 */
	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Ожидается массив элементов типа \"{0}\"")
	String expected_array_of(String s);

	@RuString("Ожидается ссылка на метод типа-одиночки, а получена ссылка на метод типа \"{0}\"")
	String error_wrong_handler_type(String s);

	@RuString("Ожидается ссылка на метод типа-одиночки")
	String error_unexpected_handler_type();

	@RuString("Приложение не обладает разрешением на {0}")
	String application_has_no_permission_for_0_(String permissionName);

	@RuString("Функционал не доступен в Выполнить/Вычислить")
	String not_available_in_eval();
}
