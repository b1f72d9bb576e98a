// Stand-in for org.colos.ejs.library.external.ExternalApp: plain, no external application is connected.
package org.colos.ejs.library.external;

public interface ExternalApp {}
