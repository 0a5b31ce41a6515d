// Stand-in for the 1C:Element platform type G5BaseValueConverter.
package com.e1c.g5.datalayer.typemirrors.g5;

import com.e1c.g5.datalayer.typemirrors.BaseValueConverter;
import com.e1c.g5.datalayer.typemirrors.spi.IStructuralValueFactoryProvider;
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

public final class G5BaseValueConverter implements BaseValueConverter<IG5Type> {

	private final IStructureLayoutExProvider layouts;
	private final ITypeMirrorRegistry<IG5Type> mirrors;
	private final IStructuralValueFactoryProvider<IG5Type> values;

	private G5BaseValueConverter(IStructureLayoutExProvider layouts, ITypeMirrorRegistry<IG5Type> mirrors,
			IStructuralValueFactoryProvider<IG5Type> values) {
		this.layouts = layouts;
		this.mirrors = mirrors;
		this.values = values;
	}

	public static BaseValueConverter<IG5Type> create(IStructureLayoutExProvider layouts,
			ITypeMirrorRegistry<IG5Type> mirrors, IStructuralValueFactoryProvider<IG5Type> values) {
		return new G5BaseValueConverter(layouts, mirrors, values);
	}
}
