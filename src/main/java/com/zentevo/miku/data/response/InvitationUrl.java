package com.zentevo.miku.data.response;

import com.google.a.a.c_2;

import d.c.b.e_2;
import d.c.b.h_2;

public final class InvitationUrl {
    @c_2(a = "url")
    private final String url;

    public InvitationUrl(String url) {
        h_2.b(url, "url");
        this.url = url;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public InvitationUrl(String url, int mask, e_2 marker) {
        // Only bit 1 is read. When it is set, url becomes "" and the url passed in is ignored.
        this((mask & 1) != 0 ? "" : url);
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Gives url "", so an instance built this way never holds a null url.
     */
    public InvitationUrl() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof InvitationUrl) || !h_2.a((Object) this.url, (Object) ((InvitationUrl) o).url)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        return url != null ? url.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "InvitationUrl(url=" + this.url + ")";
    }
}
