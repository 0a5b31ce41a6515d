/*
 * Finds the method resolvers for a type, given as a type holder, an MDD data type or an MDD type.
 * MethodInvoker uses the list form, taking either its first entry or all entries in order. The
 * single-result forms may return null.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddDataType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import java.util.List;

@RuntimeComponent
public interface ResolverRegistry {

    List<MethodResolver> findResolvers(IG5TypeHolder typeHolder);

    List<MethodResolver> findResolvers(MddDataType dataType);

    List<MethodResolver> findResolvers(MddType mddType);

    @Nullable
    MethodResolver findResolver(IG5TypeHolder typeHolder);

    @Nullable
    MethodResolver findResolver(MddDataType dataType);
}
