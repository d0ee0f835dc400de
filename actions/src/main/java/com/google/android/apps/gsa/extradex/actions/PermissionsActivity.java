package com.google.android.apps.gsa.extradex.actions;

import com.google.android.apps.gsa.shared.dex.DexActivity;

/** The activity that EntryPoint.createActivity gives for the name "permissions". */
public class PermissionsActivity implements DexActivity {}
