package com.minonor.bluetooth.peripheral.handler
