package com.cydador.android.ui.cydador.view;

import app.cydador.repository.CydadorRepository;
import app.cydador.repository.CydadorLookup;
import app.cydador.repository.ServiceWrapper;

import app.posts.actions.PostActions;

import app.sync2.ItemLookup;
import app.sync2.DataSourceHolder;
import app.sync2.ModeDatabaseHolder;

import app.cydador.navigation.ShareConfigHolder;

import app.post2.PayloadHolderE;
import app.post2.PostDependencies;

import app.work2.WorkObserver;

import app.network.ErrorHandler;

import app.persona.PersonaRepository;
import reactive.RemoteFetcher;
import json.JsonConverter;
import app.avatar.AvatarRepository;

public final class CydadorViewFactory {
  /**
   * Only cydador is taken from args; every other argument is passed straight through. A new
   * dependency has to be added both here and to the factory constructor.
   */
  public static CydadorViewViewModel.CydadorViewModelFactory newParams(
      CydadorViewActivity.Args args,
      
      PersonaRepository personaRepository,
      ErrorHandler errorHandler,
      CydadorRepository cydadorSource,
      PostActions.Factory postActionsFactory,
      ModeDatabaseHolder modeDatabaseHolder,
      PayloadHolderE payloadHolderE,
      ServiceWrapper serviceWrapper,
      CydadorLookup cydadorLookup,
      JsonConverter jsonConverter,
      ItemLookup itemLookup,
      RemoteFetcher remoteFetcher,
      ShareConfigHolder menuNavigationHolder,
      DataSourceHolder menu,
      WorkObserver workObserver,
      PostDependencies postDependencies,
      AvatarRepository avatarRepository)
  {
    // Arguments are positional and must follow the constructor's parameter order. cydador goes
    // second to last, after postDependencies and before avatarRepository.
    return new CydadorViewViewModel.CydadorViewModelFactory(
        
        personaRepository,
        errorHandler,
        cydadorSource,
        postActionsFactory,
        modeDatabaseHolder,
        payloadHolderE,
        serviceWrapper,
        cydadorLookup,
        jsonConverter,
        itemLookup,
        remoteFetcher,
        menuNavigationHolder,
        menu,
        workObserver,
        postDependencies,
        args.cydador,
        avatarRepository
    );
  }
}
