// Stand-in for the 1C:Element platform type BslCompileContext.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

import com.e1c.g5.datalayer.typemirrors.BaseValueConverter;
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry;
import com.e1c.g5.datalayer.views.IViewProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeQuery;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProviderCallback;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.prjresources.ProjectResourceProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IQueryLiteralUnresolvableMdReferenceDetector;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProviderWithDeps;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;
import com.e1c.g5rt.types.utils.Name;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface BslCompileContext {

	CompileTypeLookup getTypeLookup();

	IRtMetadataProviderWithDeps getMetadataProviderWithDeps();

	IStructureLayoutProvider getStructureLayoutProvider();

	BslCompileHelper getCompileHelper();

	ProjectResourceProvider getProjectResources();

	CompileViewRegistries getViewRegistries();

	LangAlias getLangAlias();

	void addMetadata(RtMetadataPath id, IRtMetadata metadata);

	Map<?, ?> loadModuleTable(String path);

	IQueryLiteralUnresolvableMdReferenceDetector getQueryLiteralDetector();

	interface CompileTypeLookup {

		<T extends MddType> Set<T> findTypes(MddTypeQuery<T> query);

		List<G5TypeSpec> findTypeSpecs(Name name, TypeProviderCallback callback);
	}

	interface CompileViewRegistries {

		IViewProvider getDataViews();

		IViewProvider getEmptyViews();

		ITypeMirrorRegistry<IG5Type> getTypeMirrorRegistry();

		BaseValueConverter<IG5Type> getValueConverter();
	}
}
