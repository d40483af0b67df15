package com.melveto.zoo
