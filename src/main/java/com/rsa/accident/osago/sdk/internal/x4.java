package com.rsa.accident.osago.sdk.internal;

import java.util.Collection;

@Deprecated
public final class x4 implements CookieRuleFactory, RequestHandlerFactory {

    public final DatePatternRules defaultSpec = new DatePatternRules(null, 1);

    @Override
    public CookieRuleSet createSpec(ParameterSource context) {
        if (context != null) {
            // The date patterns are read from this key. A missing value or a null context gives a
            // spec with null patterns.
            Collection patterns1 = (Collection)context.lookup("http.protocol.cookie-datepatterns");
            String[] patterns = null;
            if (patterns1 != null) {
                patterns = (String[]) patterns1.toArray(new String[patterns1.size()]);
            }

            return new DatePatternRules(patterns, 1);
        } else {
            return new DatePatternRules(null, 1);
        }
    }

    @Override
    public CookieRuleSet createHandler(RequestMessage request) {
        // Every request gets the same instance, created once per factory.
        return this.defaultSpec;
    }

}
