package app.di;

import com.lanberio.app.LanberioApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated code from Hilt. Do not modify!
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = LanberioApp.class)
@GeneratedEntryPoint
public interface AppScopedBindings {}
