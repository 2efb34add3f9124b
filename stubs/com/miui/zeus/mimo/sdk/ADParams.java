/*
 * Stand-in for the Mimo ad SDK, which no registry serves: the parameters of an ad request.
 */
package com.miui.zeus.mimo.sdk;

public class ADParams {
    final String upId;

    private ADParams(String upId) {
        this.upId = upId;
    }

    public static class Builder {
        private String upId = "";

        public Builder setUpId(String upId) {
            this.upId = upId;
            return this;
        }

        /** A placeholder fills its container, so the size is not kept. */
        public Builder setAdSize(int width, int height) {
            return this;
        }

        public ADParams build() {
            return new ADParams(upId);
        }
    }
}
