/**
 * Declares the module for the script runtime's method-invocation layer. It reads the i18n,
 * dependency-injection, JSON, logging and the platform's type, engine, metadata and data-layer
 * modules. It exports the runtime and api packages along with several others.
 */
module com.e1c.g5rt.appengine.core.bsl.runtime {
	requires com.e1c.g5i18n;
	requires com.google.common;
	requires dagger;
	requires java.compiler;
	requires javax.inject;
	requires org.eclipse.emf.common;
	requires org.slf4j;
	requires org.threeten.bp;
	requires streamsupport_all;
	requires com.fasterxml.jackson.annotation;
	requires com.fasterxml.jackson.core;
    requires com.fasterxml.jackson.databind;

	requires com.e1c.annotations;

	requires datalayer.types;

	requires com.e1c.g5rt.appengine.core.bsl.compiletime;
	requires com.e1c.g5rt.appengine.core.cache.espi;
	requires com.e1c.g5rt.appengine.core.commons;
	requires com.e1c.g5rt.appengine.core.mdd.common;
	requires com.e1c.g5rt.appengine.core.mdd.model;
	requires com.e1c.g5rt.appengine.core.runtime;
	requires com.e1c.g5rt.appengine.core.runtime.api;
	requires com.e1c.g5rt.appengine.core.entity.common;
	requires com.e1c.g5rt.appengine.core.datalayer.common;
	requires com.e1c.g5rt.core;
	requires com.e1c.g5rt.exceptions;
	requires com.e1c.g5rt.types;
	requires com.e1c.g5rt.utils.common;
	requires com.e1c.g5rt.xbsl.api;
	requires com.e1c.g5rt.xbsl.compiler;
	requires com.e1c.g5rt.xbsl.engine;
	requires com.e1c.g5rt.xbsl.language;
	requires com.e1c.g5rt.xbsl.language.model;
	requires com.e1c.g5rt.xbsl.utils;

	requires com.e1c.g5rt.eventlog.clientapi;
	requires com.e1c.g5rt.appengine.core.rtmetadata.api;
	requires com.e1c.g5rt.serialization;
	requires com.e1c.g5rt.appengine.core.prjresources;
	
	requires datalayer.views;

	requires com.e1c.g5rt.appengine.core.datalayer.xbsl.compiletime;
	requires datalayer.typemirrors;
	requires datalayer.typemirrors.g5;

	// Unqualified exports: any module that reads this one can use the public types of these
	// packages.
	exports com.e1c.g5rt.appengine.core.bsl.runtime;
	exports com.e1c.g5rt.appengine.core.bsl.runtime.api;
	exports com.e1c.g5rt.appengine.core.bsl.runtime.component;
	exports com.e1c.g5rt.appengine.core.bsl.runtime.environment;
	exports com.e1c.g5rt.appengine.core.bsl.runtime.extensions;
	exports com.e1c.g5rt.appengine.core.bsl.runtime.spi;
	exports com.e1c.g5rt.appengine.core.bsl.runtime.util;

	// Qualified exports: the internal packages are visible only to application.runtime.server. Any
	// other consumer must be added to these lines.
	exports com.e1c.g5rt.appengine.core.bsl.runtime.internal to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.bsl.runtime.internal.environment to application.runtime.server;
	exports com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions to application.runtime.server;

	// Gives the com.e1c.g5i18n module deep reflective access at run time to this package, which
	// holds the @Localizable IMessageList.
	opens com.e1c.g5rt.appengine.core.bsl.runtime to com.e1c.g5i18n;
}
