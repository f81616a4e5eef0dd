package io.rong.imlib.config;

import android.content.Context;

/**
 * Stand-in for the deployment check: whether the IM library runs against a private deployment.
 * The deployment kind would come from the server's navigation data, which is not rebuilt, so the
 * public service is assumed.
 */
public class DeployConfig {

    public static boolean isPrivateDeployment(Context context) {
        return false;
    }
}
