// Stand-in for the 1C:Element platform type MethodMatch.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.xbsl.api.IMetaMethod;

import java.util.List;

public final class MethodMatch {

	private final List<IMetaMethod> candidates;
	private final @Nullable IMetaMethod best;

	MethodMatch(List<IMetaMethod> candidates, @Nullable IMetaMethod best) {
		this.candidates = candidates;
		this.best = best;
	}

	public boolean isNotFound() {
		return candidates.isEmpty();
	}

	public boolean isSingle() {
		return candidates.size() == 1;
	}

	public List<IMetaMethod> getOnlyCandidates() {
		return candidates;
	}

	public Best getBest() {
		return new Best(best);
	}

	public record Best(IMetaMethod first) {
	}
}
